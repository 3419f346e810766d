/*
 * Checks the CodeMirror field on the Scout UI layer: an app-style subclass is turned into a JSON
 * adapter through the main factory, then the tests read what the adapter sends, feed UI events
 * back, run the default-values filter for the field's object type and look up a text key
 * contributed to the UI. Each test builds its own field and adapter, and the class runs under a
 * client session so field creation and bean lookups work.
 */
package io.ixlaria.scout.addon.codemirror.ui.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import io.ixlaria.scout.addon.codemirror.client.codemirrorfield.AbstractCodeMirrorField;

import java.util.Set;
import java.util.TreeSet;

import org.eclipse.scout.rt.client.testenvironment.TestEnvironmentClientSession;
import org.eclipse.scout.rt.platform.BEANS;
import org.eclipse.scout.rt.platform.text.TEXTS;
import org.eclipse.scout.rt.testing.client.runner.ClientTestRunner;
import org.eclipse.scout.rt.testing.client.runner.RunWithClientSession;
import org.eclipse.scout.rt.testing.platform.runner.RunWithSubject;
import org.eclipse.scout.rt.ui.html.IUiSession;
import org.eclipse.scout.rt.ui.html.IUiTextContributor;
import org.eclipse.scout.rt.ui.html.json.IDefaultValuesFilterService;
import org.eclipse.scout.rt.ui.html.json.IJsonAdapter;
import org.eclipse.scout.rt.ui.html.json.JsonEvent;
import org.eclipse.scout.rt.ui.html.json.JsonResponse;
import org.eclipse.scout.rt.ui.html.json.MainJsonObjectFactory;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ClientTestRunner.class)
@RunWithSubject("default")
@RunWithClientSession(TestEnvironmentClientSession.class)
public class CodeMirrorFieldTest {

    /**
     * A field as an app writes it.
     */
    public static class ScriptField extends AbstractCodeMirrorField {
        @Override
        public String getLanguage() {
            return "json";
        }
    }

    /**
     * Builds an adapter the way the UI layer would, with a mocked session whose
     * currentJsonResponse gives a fresh response so init has somewhere to write; the id 1 is the
     * target of the JsonEvents below.
     */
    private static IJsonAdapter<?> createAdapter(ScriptField field) {
        IUiSession uiSession = mock(IUiSession.class);
        when(uiSession.currentJsonResponse()).thenReturn(new JsonResponse());
        // MainJsonObjectFactory tries the registered factories by their order, so this returns the
        // CodeMirror adapter rather than a generic value field adapter.
        IJsonAdapter<?> adapter = MainJsonObjectFactory.get().createJsonAdapter(field, uiSession, "1", null);
        adapter.init();
        return adapter;
    }

    @Test
    public void testAdapterSendsFieldAndOptions() {
        ScriptField field = new ScriptField();
        // The value is set before the adapter exists, so toJson must read the model's current
        // state.
        field.setValue("{}");
        JSONObject json = createAdapter(field).toJson();
        assertEquals("sxda.CodeMirrorField", json.getString("objectType"));
        assertEquals("{}", json.getString("value"));
        // lineNumbers comes from an inherited default and language from the subclass override, so
        // both sources of options are covered.
        assertTrue(json.getBoolean("lineNumbers"));
        assertEquals("json", json.getString("language"));
    }

    @Test
    public void testTypedTextComesBack() {
        ScriptField field = new ScriptField();
        IJsonAdapter<?> adapter = createAdapter(field);
        // With whileTyping true only the display text changes; the value stays null, as the next
        // assertion shows.
        adapter.handleUiEvent(new JsonEvent("1", "acceptInput", new JSONObject().put("displayText", "a").put("whileTyping", true)));
        assertEquals("a", field.getDisplayText());
        assertNull(field.getValue());
        // Without whileTyping the text is accepted and parsed, and parseValueInternal hands ab
        // straight through as the value.
        adapter.handleUiEvent(new JsonEvent("1", "acceptInput", new JSONObject().put("displayText", "ab")));
        assertEquals("ab", field.getValue());
        // A property event on value is a second route from the UI and also ends up as the field's
        // value.
        adapter.handleUiEvent(new JsonEvent("1", "property", new JSONObject().put("value", "abc")));
        assertEquals("abc", field.getValue());
    }

    @Test
    public void testInheritedDefaultIsFiltered() {
        JSONObject json = new JSONObject().put("enabled", true).put("value", "x");
        // The filter drops properties equal to the defaults known for the object type; enabled
        // true matches an inherited default and is removed, while value x matches none and stays.
        BEANS.get(IDefaultValuesFilterService.class).filter(json, "sxda.CodeMirrorField");
        assertFalse(json.has("enabled"));
        assertEquals("x", json.getString("value"));
    }

    @Test
    public void testTextKeyReachesUi() {
        Set<String> textKeys = new TreeSet<>();
        // Each contributor adds its keys to the shared set, which the TreeSet keeps sorted and
        // without duplicates.
        BEANS.all(IUiTextContributor.class).forEach(contributor -> contributor.contribute(textKeys));
        assertTrue(textKeys.contains("ui.nix"));
        // Checking the resolved text also proves the key exists in a text bundle, not only in a
        // contributor.
        assertEquals("Nothing", TEXTS.get("ui.nix"));
    }
}
