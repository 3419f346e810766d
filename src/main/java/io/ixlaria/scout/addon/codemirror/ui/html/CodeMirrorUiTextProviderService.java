/*
 * Gives Scout a text provider backed by the resource bundle base name "Texts" in the ui.html.texts
 * package. Order 5016 places it relative to the other text providers.
 */
package io.ixlaria.scout.addon.codemirror.ui.html;

import org.eclipse.scout.rt.platform.Order;
import org.eclipse.scout.rt.platform.text.AbstractDynamicNlsTextProviderService;

@Order(5016)
public class CodeMirrorUiTextProviderService extends AbstractDynamicNlsTextProviderService
{
  @Override
  public String getDynamicNlsBaseName()
  {
    return "io.ixlaria.scout.addon.codemirror.ui.html.texts.Texts";
  }
}
