/*
 * Connects an ICodeMirrorField model to its browser editor widget in Scout's HTML UI. Outbound,
 * initJsonProperties registers one JSON property per editor option, each reading a model getter,
 * and getObjectType names the client widget to build. Inbound, text typed in the browser arrives
 * by three paths: while typing, only the display text is set; after typing, it is parsed into the
 * value; and a value property change goes to handleUiValueChange. setValueFromUI writes a value
 * straight into the model as a String.
 */
package io.ixlaria.scout.addon.codemirror.ui.html.codemirrorfield;

import io.ixlaria.scout.addon.codemirror.client.codemirrorfield.ICodeMirrorField;

import org.eclipse.scout.rt.client.ui.form.fields.IValueField;
import org.eclipse.scout.rt.ui.html.IUiSession;
import org.eclipse.scout.rt.ui.html.json.IJsonAdapter;
import org.eclipse.scout.rt.ui.html.json.JsonProperty;
import org.eclipse.scout.rt.ui.html.json.form.fields.JsonBasicField;
import org.json.JSONObject;

public class JsonCodeMirrorField extends JsonBasicField<ICodeMirrorField> {

    /**
     * The constructor only passes its arguments to JsonBasicField, since this adapter keeps no
     * fields of its own and all state lives in the base class and the model.
     */
    public JsonCodeMirrorField(ICodeMirrorField model, IUiSession uiSession, String id, IJsonAdapter<?> parent) {
        super(model, uiSession, id, parent);
    }

    @Override
    public String getObjectType() {
        // This string must match the object type that the browser-side code registers for the
        // editor widget, so renaming it means renaming it on both sides.
        return "sxda.CodeMirrorField";
    }

    @Override
    protected void handleUiAcceptInputWhileTyping(String displayText) {
        // Updates only the display text and leaves the value untouched, so nothing is parsed on
        // each keystroke.
        getModel().getUIFacade().setDisplayTextFromUI(displayText);
    }

    @Override
    protected void handleUiAcceptInputAfterTyping(String displayText) {
        // Once typing ends, the display text is parsed and set as the value, so the model's
        // parsing and validation run here rather than while typing.
        getModel().getUIFacade().parseAndSetValueFromUI(displayText);
    }

    /**
     * The browser sends the property value; Scout's base adapters leave it unhandled.
     */
    @Override
    protected void handleUiPropertyChange(String propertyName, JSONObject data) {
        // Only the value property is intercepted and routed to handleUiValueChange, and every
        // other property name, known or not, falls through to the base adapter's handling.
        if (IValueField.PROP_VALUE.equals(propertyName)) {
            handleUiValueChange(data);
        }
        else {
            super.handleUiPropertyChange(propertyName, data);
        }
    }

    @Override
    protected void setValueFromUI(Object value) {
        // The incoming value must be a String or null: null passes the cast, while any other type
        // throws ClassCastException before the model is touched.
        getModel().setValue((String) value);
    }

    @Override
    protected void initJsonProperties(ICodeMirrorField model) {
        // The base field properties are registered first, and the calls below add the editor
        // options on top of them.
        super.initJsonProperties(model);
        // Each JsonProperty's key is what the browser sees, and modelValue reads the captured
        // model's getter whenever the property is serialized, so what is sent is the model's state
        // at that moment, not a value taken here.
        putJsonProperty(new JsonProperty<ICodeMirrorField>("value", model) {
            @Override
            protected Object modelValue() {
                return model.getValue();
            }
        });
        // Theme, language and tabSize are passed on exactly as the model getters return them, with
        // no conversion or defaulting in this adapter.
        putJsonProperty(new JsonProperty<ICodeMirrorField>("theme", model) {
            @Override
            protected Object modelValue() {
                return model.getTheme();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("language", model) {
            @Override
            protected Object modelValue() {
                return model.getLanguage();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("tabSize", model) {
            @Override
            protected Object modelValue() {
                return model.getTabSize();
            }
        });
        // From here on, each key repeats its getter's name without the "get" prefix, and a renamed
        // key has to be changed together with whatever the browser reads under that key.
        putJsonProperty(new JsonProperty<ICodeMirrorField>("highlightActiveLine", model) {
            @Override
            protected Object modelValue() {
                return model.getHighlightActiveLine();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("syntaxHighlighting", model) {
            @Override
            protected Object modelValue() {
                return model.getSyntaxHighlighting();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("lineNumbers", model) {
            @Override
            protected Object modelValue() {
                return model.getLineNumbers();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("highlightActiveLineGutter", model) {
            @Override
            protected Object modelValue() {
                return model.getHighlightActiveLineGutter();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("foldGutter", model) {
            @Override
            protected Object modelValue() {
                return model.getFoldGutter();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("dropCursor", model) {
            @Override
            protected Object modelValue() {
                return model.getDropCursor();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("allowMultipleSelections", model) {
            @Override
            protected Object modelValue() {
                return model.getAllowMultipleSelections();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("indentOnInput", model) {
            @Override
            protected Object modelValue() {
                return model.getIndentOnInput();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("bracketMatching", model) {
            @Override
            protected Object modelValue() {
                return model.getBracketMatching();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("closeBrackets", model) {
            @Override
            protected Object modelValue() {
                return model.getCloseBrackets();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("autocompletion", model) {
            @Override
            protected Object modelValue() {
                return model.getAutocompletion();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("rectangularSelection", model) {
            @Override
            protected Object modelValue() {
                return model.getRectangularSelection();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("crosshairCursor", model) {
            @Override
            protected Object modelValue() {
                return model.getCrosshairCursor();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("highlightSelectionMatches", model) {
            @Override
            protected Object modelValue() {
                return model.getHighlightSelectionMatches();
            }
        });
        // The properties ending in Keymap are sent the same way as the feature options, and this
        // adapter does nothing else with them, so their effect depends wholly on the browser code
        // that reads these keys.
        putJsonProperty(new JsonProperty<ICodeMirrorField>("closeBracketsKeymap", model) {
            @Override
            protected Object modelValue() {
                return model.getCloseBracketsKeymap();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("searchKeymap", model) {
            @Override
            protected Object modelValue() {
                return model.getSearchKeymap();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("foldKeymap", model) {
            @Override
            protected Object modelValue() {
                return model.getFoldKeymap();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("completionKeymap", model) {
            @Override
            protected Object modelValue() {
                return model.getCompletionKeymap();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("lintKeymap", model) {
            @Override
            protected Object modelValue() {
                return model.getLintKeymap();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("highlightSpecialChars", model) {
            @Override
            protected Object modelValue() {
                return model.getHighlightSpecialChars();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("history", model) {
            @Override
            protected Object modelValue() {
                return model.getHistory();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("drawSelection", model) {
            @Override
            protected Object modelValue() {
                return model.getDrawSelection();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("defaultKeymap", model) {
            @Override
            protected Object modelValue() {
                return model.getDefaultKeymap();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("historyKeymap", model) {
            @Override
            protected Object modelValue() {
                return model.getHistoryKeymap();
            }
        });
        putJsonProperty(new JsonProperty<ICodeMirrorField>("indentWithTabKeymap", model) {
            @Override
            protected Object modelValue() {
                return model.getIndentWithTabKeymap();
            }
        });
        // lineWrapping is the last property registered, and a new editor option needs a block like
        // this one plus a matching getter on ICodeMirrorField.
        putJsonProperty(new JsonProperty<ICodeMirrorField>("lineWrapping", model) {
            @Override
            protected Object modelValue() {
                return model.getLineWrapping();
            }
        });
    }
}
