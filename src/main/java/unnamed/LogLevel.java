/*
 * Five logging severities, from debug to error in declaration order, with LevelNone last.
 */
package unnamed;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
