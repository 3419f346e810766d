import {language} from '@codemirror/language';

describe('CodeMirrorField', () => {
  let session;

  beforeEach(() => {
    setFixtures(sandbox());
    session = sandboxSession();
  });

  // As JsonCodeMirrorField sends it; an option left out counts as off.
  function createField(model) {
    registerAdapterData([$.extend({id: '123', objectType: 'sxda.CodeMirrorField', theme: 'light', tabSize: 4}, model)], session);
    let field = session.getOrCreateWidget('123', session.desktop);
    field.render();
    return field;
  }

  it('renders an editor from the server model', () => {
    let field = createField({value: '{"a": 1}', displayText: '{"a": 1}', foldGutter: true, lineNumbers: false, language: 'json'});
    expect(field.editor.state.doc.toString()).toBe('{"a": 1}');
    expect(field.$field.find('.cm-foldGutter').length).toBe(1);
    expect(field.$field.find('.cm-lineNumbers').length).toBe(0);
    expect(field.editor.state.facet(language).name).toBe('json');
  });

  it('sends typed text while typing and when the editor loses focus', () => {
    let field = createField({updateDisplayTextOnModify: true, updateDisplayTextOnModifyDelay: 0});
    spyOn(session, 'sendEvent');
    let sent = () => session.sendEvent.calls.all().map(call => call.args[0]);
    field.editor.dispatch({changes: {from: 0, insert: 'x'}});
    expect(sent()).toContain(jasmine.objectContaining({target: '123', type: 'acceptInput', displayText: 'x', whileTyping: true}));
    field.editor.contentDOM.dispatchEvent(new FocusEvent('blur'));
    expect(sent()).toContain(jasmine.objectContaining({target: '123', type: 'acceptInput', displayText: 'x', whileTyping: false}));
    expect(sent()).toContain(jasmine.objectContaining({target: '123', type: 'property', value: 'x'}));
  });
});
