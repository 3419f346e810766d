import {BasicField} from '@eclipse-scout/core';
import {EditorState} from '@codemirror/state';
import {crosshairCursor, drawSelection, dropCursor, EditorView, highlightActiveLine, highlightActiveLineGutter, highlightSpecialChars, keymap, lineNumbers, rectangularSelection} from '@codemirror/view';
import {bracketMatching, defaultHighlightStyle, foldGutter, foldKeymap, indentOnInput, syntaxHighlighting} from '@codemirror/language';
import {defaultKeymap, history, historyKeymap, indentWithTab} from '@codemirror/commands';
import {highlightSelectionMatches, searchKeymap} from '@codemirror/search';
import {autocompletion, closeBrackets, closeBracketsKeymap, completionKeymap} from '@codemirror/autocomplete';
import {lintKeymap} from '@codemirror/lint';
import {oneDark} from '@codemirror/theme-one-dark';
import {json} from '@codemirror/lang-json';
import {javascript} from '@codemirror/lang-javascript';
import {html} from '@codemirror/lang-html';
import {css} from '@codemirror/lang-css';
import {xml} from '@codemirror/lang-xml';
import {sql} from '@codemirror/lang-sql';

// Each option property, when true, adds the extension of the same name.
const EXTENSIONS = {
  lineNumbers, highlightActiveLineGutter, highlightSpecialChars, history, foldGutter, drawSelection, dropCursor,
  indentOnInput, bracketMatching, closeBrackets, autocompletion, rectangularSelection, crosshairCursor,
  highlightActiveLine, highlightSelectionMatches,
  syntaxHighlighting: () => syntaxHighlighting(defaultHighlightStyle, {fallback: true}),
  allowMultipleSelections: () => EditorState.allowMultipleSelections.of(true),
  lineWrapping: () => EditorView.lineWrapping
};

// Each keymap property, when true, adds its bindings to one keymap, in the order of CodeMirror's basic setup.
const KEYMAPS = {
  closeBracketsKeymap, defaultKeymap, searchKeymap, historyKeymap, foldKeymap, completionKeymap, lintKeymap,
  indentWithTabKeymap: [indentWithTab]
};

const LANGUAGES = {json, javascript, html, css, xml, sql};

/**
 * A CodeMirror editor whose text is the field's display text.
 */
export class CodeMirrorField extends BasicField {

  constructor() {
    super();
    this.editor = null;
  }

  _render() {
    this.addContainer(this.$parent, 'code-mirror-field');
    this.addLabel();
    this.addField(this.$parent.makeDiv());
    this.addStatus();
    this.editor = new EditorView({
      parent: this.$field[0],
      state: EditorState.create({extensions: this._createExtensions()})
    });
  }

  _createExtensions() {
    let extensions = Object.keys(EXTENSIONS).filter(name => this[name]).map(name => EXTENSIONS[name]());
    let bindings = Object.keys(KEYMAPS).filter(name => this[name]).flatMap(name => KEYMAPS[name]);
    let language = LANGUAGES[this.language];
    return [
      extensions,
      keymap.of(bindings),
      EditorState.tabSize.of(this.tabSize),
      this.theme === 'dark' ? oneDark : [],
      language ? language() : [],
      EditorView.theme({'&': {height: '100%'}}),
      EditorView.updateListener.of(update => update.docChanged && this._onFieldInput()),
      EditorView.domEventHandlers({blur: event => this._onFieldBlur(event)})
    ];
  }

  _remove() {
    this.editor.destroy();
    this.editor = null;
    super._remove();
  }

  _renderDisplayText() {
    this._setText(this.displayText || '');
    this._updateHasText();
  }

  _clear() {
    this._setText('');
  }

  _setText(text) {
    if (text !== this._readDisplayText()) {
      this.editor.dispatch({changes: {from: 0, to: this.editor.state.doc.length, insert: text}});
    }
  }

  _readDisplayText() {
    return this.editor ? this.editor.state.doc.toString() : '';
  }
}
