import {ObjectFactory} from '@eclipse-scout/core';
import {CodeMirrorField} from './codemirrorfield/CodeMirrorField';
import {CodeMirrorFieldAdapter} from './codemirrorfield/CodeMirrorFieldAdapter';

export {CodeMirrorField, CodeMirrorFieldAdapter};

ObjectFactory.get().registerNamespace('sxda', {CodeMirrorField, CodeMirrorFieldAdapter});
