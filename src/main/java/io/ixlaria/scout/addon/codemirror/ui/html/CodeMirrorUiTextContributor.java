/*
 * Adds the single text key "ui.nix" to the set of keys that Scout's HTML UI makes available to
 * browser code.
 */
package io.ixlaria.scout.addon.codemirror.ui.html;

import java.util.Arrays;
import java.util.Set;

import org.eclipse.scout.rt.ui.html.IUiTextContributor;

public class CodeMirrorUiTextContributor implements IUiTextContributor
{
  @Override
  public void contribute(Set<String> textKeys)
  {
    textKeys.addAll(Arrays.asList(
        "ui.nix" //
    ));
  }
}
