/*
 * A subtype of Plugin that declares no members of its own.
 */
package unnamed;

public interface ViewPlugin extends Plugin
{
}
