// Stand-in for the AnyThink ad SDK (com.anythink), not the SDK itself: the details handed to a shown rewarded
// video's callbacks, which this stand-in leaves empty.
package com.anythink.core.api;

/** Details of a shown ad; the stand-in fills in none. */
public class ATAdInfo {
}
