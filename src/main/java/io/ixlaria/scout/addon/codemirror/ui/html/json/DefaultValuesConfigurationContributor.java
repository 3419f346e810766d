/*
 * Points Scout's HTML UI at a default-values file that is resolved as json/defaultValues.json
 * relative to the ResourceBase package. Class.getResource returns null when that resource is
 * absent from the classpath.
 */
package io.ixlaria.scout.addon.codemirror.ui.html.json;

import io.ixlaria.scout.addon.codemirror.ui.html.ResourceBase;

import java.net.URL;

import org.eclipse.scout.rt.platform.Order;
import org.eclipse.scout.rt.ui.html.json.IDefaultValuesConfigurationContributor;

@Order(5450)
public class DefaultValuesConfigurationContributor implements IDefaultValuesConfigurationContributor {

    @Override
    public URL contributeDefaultValuesConfigurationUrl() {
        return ResourceBase.class.getResource("json/defaultValues.json");
    }
}
