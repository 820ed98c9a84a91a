// Stands in for SVGAPlayer's decoded animation (com.opensource.svgaplayer), not served here. The
// stand-in parser decodes nothing, so no entity is ever made.
package com.opensource.svgaplayer;

public final class SVGAVideoEntity {
    private SVGAVideoEntity() {
    }
}
