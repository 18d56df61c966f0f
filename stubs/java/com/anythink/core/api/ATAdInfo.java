// Stand-in for the AnyThink ad SDK (com.anythink), not the SDK itself: a plain stand-in, no ad is ever filled.
package com.anythink.core.api;

/** Details of a shown ad; this stand-in never shows one. */
public class ATAdInfo {
}
