import {BasicFieldAdapter} from '@eclipse-scout/core';

export class CodeMirrorFieldAdapter extends BasicFieldAdapter {

  constructor() {
    super();
    // JsonCodeMirrorField takes the value through setValueFromUI.
    this._addRemoteProperties(['value']);
  }
}
