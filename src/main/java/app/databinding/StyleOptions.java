/*
 * Mutable holder of style settings with a plain getter and setter for most fields and no logic of
 * its own. Every field starts at its Java default except hint, which starts as an empty string. So
 * getHint returns "" rather than null unless setHint is called with null.
 */
package app.databinding;

public class StyleOptions {
    private int mode;
    private String caption;
    /**
     * Arrays are stored and returned by reference. Changing an array after passing it to
     * setOffsets, or the one getOffsets returns, changes what this object holds.
     */
    private float[] offsets;
    private float[] weights;
    private String subtitle;
    /**
     * scale defaults to 0, not 1, so anything multiplied by an unset scale becomes zero.
     */
    private float scale;
    private int color;//颜色
    private String hint = "";
    private float spacing;
    private float startOffset;
    private float endOffset;
    private float radius;
    private float thickness;
    private String label;
    /**
     * index and order take any int, negative included, with no range check.
     */
    private int index;
    private int[] colors;
    /**
     * Booleans start false, so enabled stays off until setEnabled(true) is called.
     */
    private boolean enabled;
    private boolean dashed;
    private int order;

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(float startOffset) {
        this.startOffset = startOffset;
    }

    public float getEndOffset() {
        return endOffset;
    }

    public void setEndOffset(float endOffset) {
        this.endOffset = endOffset;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDashed() {
        return dashed;
    }

    public void setDashed(boolean dashed) {
        this.dashed = dashed;
    }


    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Keeps the caller's array itself, the same as setOffsets.
     */
    public void setWeights(float[] weights) {
        this.weights = weights;
    }

    /**
     * The array reference is kept as given; no copy is made.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public float getScale() {
        return scale;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setOffsets(float[] offsets) {
        this.offsets = offsets;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public float[] getWeights() {
        return weights;
    }


    public void setLabel(String label) {
        this.label = label;
    }

    public float[] getOffsets() {
        return offsets;
    }

    public int getIndex() {
        return index;
    }

    public int getMode() {
        return mode;
    }


    public String getHint() {
        return hint;
    }

    public String getLabel() {
        return label;
    }

    public int getOrder() {
        return order;
    }
}
