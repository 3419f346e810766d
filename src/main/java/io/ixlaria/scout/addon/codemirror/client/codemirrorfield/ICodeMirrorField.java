/*
 * Declares what a CodeMirror field exposes: a string theme and language, an integer tab size and a
 * set of boolean switches. JsonObjectFactory picks its adapter by matching this interface, and
 * AbstractCodeMirrorField gives a default for every getter.
 */
package io.ixlaria.scout.addon.codemirror.client.codemirrorfield;

import org.eclipse.scout.rt.client.ui.form.fields.IBasicField;

/**
 * A form field that shows a CodeMirror editor. Its value is the editor's text; each getter is one editor option.
 */
public interface ICodeMirrorField extends IBasicField<String> {

    String getTheme();

    /**
     * The default returns null for plain text; a subclass such as the test's ScriptField returns a
     * name like json.
     */
    String getLanguage();

    /**
     * The only numeric option; the default is four columns per tab stop.
     */
    int getTabSize();

    boolean getHighlightActiveLine();

    boolean getSyntaxHighlighting();

    boolean getLineNumbers();

    boolean getHighlightActiveLineGutter();

    boolean getFoldGutter();

    boolean getDropCursor();

    boolean getAllowMultipleSelections();

    boolean getIndentOnInput();

    boolean getBracketMatching();

    boolean getCloseBrackets();

    boolean getAutocompletion();

    boolean getRectangularSelection();

    boolean getCrosshairCursor();

    boolean getHighlightSelectionMatches();

    boolean getCloseBracketsKeymap();

    boolean getSearchKeymap();

    boolean getFoldKeymap();

    boolean getCompletionKeymap();

    boolean getLintKeymap();

    boolean getHighlightSpecialChars();

    boolean getHistory();

    boolean getDrawSelection();

    boolean getDefaultKeymap();

    boolean getHistoryKeymap();

    boolean getIndentWithTabKeymap();

    boolean getLineWrapping();
}
