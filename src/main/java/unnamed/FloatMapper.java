/*
 * Single-method interface mapping one float to another, so a lambda can supply the mapping.
 */
package unnamed;

public interface FloatMapper {
    float apply(float f);
}
