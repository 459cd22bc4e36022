/*
 * A plain data holder for a shape background: shape name, size, rotation, offset, fill colour,
 * stroke, and outer and inner shadows. The no-argument constructor fills every object field with a
 * default, so the getters return non-null values until a setter replaces them. The setters store
 * whatever they are given, including null.
 */
package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import kotlin.collections.CollectionsKt;

@Keep
public final class Background {

    private ColorInfo fill;
    private Shadow innerShadow;
    private Offset offset;
    private float rotation;
    private Shadow shadow;
    /**
     * Field initialisers run before the constructor body, so a new instance starts as shape
     * "circle" at size 1.0 with rotation 0.
     */
    private String shape = "circle";
    private float size = 1.0f;
    private Stroke stroke;

    /**
     * Builds the default objects: an empty stroke, a zero offset, a fill holding the single hex
     * code "#FFFFFFFF" (opaque white as ARGB), and two separate Shadow instances set to opacity
     * 230. Because the two shadows are separate objects, changing one does not change the other.
     */
    public Background() {
        Stroke stroke = new Stroke();
        this.stroke = stroke;

        Offset offset = new Offset(0.0f, 0.0f);
        this.offset = offset;

        ColorInfo fill = new ColorInfo();
        fill.setHexCode(CollectionsKt.arrayListOf(new String[]{"#FFFFFFFF"}));
        this.fill = fill;

        Shadow shadow = new Shadow();
        shadow.setOpacity(230.0f);
        this.shadow = shadow;

        Shadow innerShadow = new Shadow();
        innerShadow.setOpacity(230.0f);
        this.innerShadow = innerShadow;
    }

    public final ColorInfo getFill() {
        return this.fill;
    }

    public final Shadow getInnerShadow() {
        return this.innerShadow;
    }

    public final Offset getOffset() {
        return this.offset;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final Shadow getShadow() {
        return this.shadow;
    }

    public final String getShape() {
        return this.shape;
    }

    public final float getSize() {
        return this.size;
    }

    public final Stroke getStroke() {
        return this.stroke;
    }

    public final void setFill(ColorInfo colorInfo) {
        fill = colorInfo;
    }

    public final void setInnerShadow(Shadow shadow) {
        innerShadow = shadow;
    }

    public final void setOffset(Offset offset) {
        this.offset = offset;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final void setShadow(Shadow shadow) {
        this.shadow = shadow;
    }

    public final void setShape(String shape) {
        this.shape = shape;
    }

    public final void setSize(float size) {
        this.size = size;
    }

    public final void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    /**
     * Only shape, fill, shadow and innerShadow appear in the text. Size, rotation, offset and
     * stroke are left out, so two instances that print the same can still differ.
     */
    @Override
    public String toString() {
        String shape = this.shape;
        ColorInfo fill = this.fill;
        Shadow shadow = this.shadow;
        Shadow innerShadow = this.innerShadow;
        return "Background(shape=" + shape + ", fill=" + fill + ", shadow=" + shadow + ", innerShadow=" + innerShadow + ")";
    }
}
