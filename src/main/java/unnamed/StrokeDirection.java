/*
 * Builds a direction of travel from a fixed start point: the constructor normalises an initial
 * vector, and addPoint and addDirection add more vectors to the running sum, which is not
 * renormalised. An added vector exactly opposite the current sum instead replaces it with that
 * vector turned a quarter turn and sets reversed.
 */
package unnamed;

public final class StrokeDirection {

    // start point of this direction
    public final float startX;
    public final float startY;

    // This is the vector for the direction of travel
    public float dirX = 0f;
    public float dirY = 0f;

    public boolean reversed = false;

    public StrokeDirection(float startX, float startY, float x, float y) {
        this.startX = startX;
        this.startY = startY;
        double len = Math.sqrt(x*x + y*y);
        if (len != 0) {
            dirX = (float) (x/len);
            dirY = (float) (y/len);
        }
    }

    public final void addPoint(float x, float y) {
        x -= startX;
        y -= startY;
        double len = Math.sqrt(x*x + y*y);
        if (len != 0) {
          x = (float) (x/len);
          y = (float) (y/len);
        }
        // Example: with direction (1,0), a point 3 units left of the start normalises to (-1,0),
        // which matches exactly, so the direction becomes (0,-1).
        if (x == -dirX && y == -dirY) {
            reversed = true;
            dirX = -y;
            dirY = x;
        } else {
            dirX += x;
            dirY += y;
        }
    }

    public final void addDirection(StrokeDirection d) {
        if (d.dirX == -dirX && d.dirY == -dirY) {
            reversed = true;
            dirX = -d.dirY;
            dirY = d.dirX;
        } else {
            dirX += d.dirX;
            dirY += d.dirY;
        }
    }

    @Override
    public final String toString() {
        StringBuilder buf = new StringBuilder("(");
        buf.append(startX);
        buf.append(",");
        buf.append(startY);
        buf.append(" ");
        buf.append(dirX);
        buf.append(",");
        return MiscUtils.appendAndBuild(buf, dirY, ")");
    }
}
