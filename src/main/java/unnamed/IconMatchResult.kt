package unnamed

/** One entry of the icon studio's icon list; MatchedIcon is the entry of an icon matched to an app. */
abstract class IconMatchResult
