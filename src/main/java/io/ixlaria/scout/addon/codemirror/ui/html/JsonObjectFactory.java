package io.ixlaria.scout.addon.codemirror.ui.html;

import io.ixlaria.scout.addon.codemirror.client.codemirrorfield.ICodeMirrorField;
import io.ixlaria.scout.addon.codemirror.ui.html.codemirrorfield.JsonCodeMirrorField;

import org.eclipse.scout.rt.platform.Bean;
import org.eclipse.scout.rt.platform.Order;
import org.eclipse.scout.rt.ui.html.IUiSession;
import org.eclipse.scout.rt.ui.html.json.AbstractJsonObjectFactory;
import org.eclipse.scout.rt.ui.html.json.IJsonAdapter;

/**
 * Creates the JSON adapter of a CodeMirror field. Ordered before Scout's own factory (5500), which would treat the
 * field as a plain value field.
 */
@Bean
@Order(5450)
public class JsonObjectFactory extends AbstractJsonObjectFactory {

    @Override
    public IJsonAdapter<?> createJsonAdapter(Object model, IUiSession session, String id, IJsonAdapter<?> parent) {
        if (model instanceof ICodeMirrorField) {
            return new JsonCodeMirrorField((ICodeMirrorField) model, session, id, parent);
        }
        return null;
    }
}
