/*
 * Stand-in for the showcase library's DismissType, which no registry serves here. Written from
 * its one caller, HomeFragment, which passes DismissType.selfView to GuideView.Builder.
 */
package smartdevelop.ir.eram.showcaseviewlib.config;

/** Which taps dismiss a GuideView. */
public enum DismissType {
    /** A tap anywhere on the guide (its dimmed overlay, the target area or the text) dismisses it. */
    selfView
}
