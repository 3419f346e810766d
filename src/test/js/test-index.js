import {JasmineScout} from '@eclipse-scout/core/testing';
import '../../main/js/index';

JasmineScout.runTestSuite(require.context('./', true, /Spec\.js$/));
