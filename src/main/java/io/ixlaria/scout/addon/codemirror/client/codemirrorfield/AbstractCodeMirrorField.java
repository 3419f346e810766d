/*
 * Supplies a string-valued Scout form field whose editor options come from overridable getters,
 * read through ICodeMirrorField when the field is turned into JSON for the browser. The UI facade
 * is built once in initConfig, and the value is the typed text unchanged.
 */
package io.ixlaria.scout.addon.codemirror.client.codemirrorfield;

import org.eclipse.scout.rt.client.ModelContextProxy;
import org.eclipse.scout.rt.client.ModelContextProxy.ModelContext;
import org.eclipse.scout.rt.client.ui.form.fields.AbstractBasicField;
import org.eclipse.scout.rt.client.ui.form.fields.IBasicFieldUIFacade;
import org.eclipse.scout.rt.platform.BEANS;

/**
 * The field an app extends. The defaults follow CodeMirror's basic setup; override a getter to change one.
 */
public abstract class AbstractCodeMirrorField extends AbstractBasicField<String> implements ICodeMirrorField {
    /**
     * Proxied facade the UI side calls into; it stays null until initConfig has run.
     */
    private IBasicFieldUIFacade m_uiFacade;

    public AbstractCodeMirrorField() {
        this(true);
    }

    /**
     * With callInitializer false the superclass defers initialisation, so initConfig, and with it
     * the facade, is not set up until the caller runs the initializer itself.
     */
    public AbstractCodeMirrorField(boolean callInitializer) {
        super(callInitializer);
    }

    @Override
    protected void initConfig() {
        // The superclass configuration runs first; the facade is created afterwards, so it exists
        // once initConfig returns.
        super.initConfig();
        // The new P_UIFacade is wrapped in a proxy bound to a copy of the current model context,
        // so UI calls into the field go through the context that was active when the field was
        // configured.
        m_uiFacade = BEANS.get(ModelContextProxy.class).newProxy(new P_UIFacade(), ModelContext.copyCurrent());
    }

    @Override
    public IBasicFieldUIFacade getUIFacade() {
        return m_uiFacade;
    }

    /**
     * The typed text is the value as it stands.
     */
    @Override
    protected String parseValueInternal(String text) {
        // With no conversion there is nothing to fail on parsing; in the test, ab accepted from
        // the UI becomes the value ab.
        return text;
    }

    @Override
    public String getTheme() {
        return "light";
    }

    /**
     * Null is plain text.
     */
    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public int getTabSize() {
        return 4;
    }

    @Override
    public boolean getHighlightActiveLine() {
        return true;
    }

    @Override
    public boolean getSyntaxHighlighting() {
        return true;
    }

    @Override
    public boolean getLineNumbers() {
        return true;
    }

    @Override
    public boolean getHighlightActiveLineGutter() {
        return true;
    }

    @Override
    public boolean getFoldGutter() {
        return true;
    }

    @Override
    public boolean getDropCursor() {
        return true;
    }

    @Override
    public boolean getAllowMultipleSelections() {
        return true;
    }

    @Override
    public boolean getIndentOnInput() {
        return true;
    }

    @Override
    public boolean getBracketMatching() {
        return true;
    }

    @Override
    public boolean getCloseBrackets() {
        return true;
    }

    @Override
    public boolean getAutocompletion() {
        return true;
    }

    @Override
    public boolean getRectangularSelection() {
        return true;
    }

    @Override
    public boolean getCrosshairCursor() {
        return true;
    }

    @Override
    public boolean getHighlightSelectionMatches() {
        return true;
    }

    @Override
    public boolean getCloseBracketsKeymap() {
        return true;
    }

    @Override
    public boolean getSearchKeymap() {
        return true;
    }

    @Override
    public boolean getFoldKeymap() {
        return true;
    }

    @Override
    public boolean getCompletionKeymap() {
        return true;
    }

    @Override
    public boolean getLintKeymap() {
        return true;
    }

    @Override
    public boolean getHighlightSpecialChars() {
        return true;
    }

    @Override
    public boolean getHistory() {
        return true;
    }

    @Override
    public boolean getDrawSelection() {
        return true;
    }

    @Override
    public boolean getDefaultKeymap() {
        return true;
    }

    @Override
    public boolean getHistoryKeymap() {
        return true;
    }

    @Override
    public boolean getIndentWithTabKeymap() {
        // Off by default like line wrapping; these two are the only boolean getters here that
        // return false.
        return false;
    }

    @Override
    public boolean getLineWrapping() {
        return false;
    }
}
