package io.ixlaria.scout.addon.codemirror.ui.html;

/**
 * Anchor class for resolving resources relative to this package via {@link Class#getResource(String)}.
 */
public final class ResourceBase
{

  /**
   * Never instantiated: the class only serves as an anchor for resource lookups.
   */
  private ResourceBase()
  {
  }
}
