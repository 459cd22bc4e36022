/*
 * A particle that starts with a random drift speed and fades in from fully transparent. It
 * respawns at a random spot once it leaves the scene's sides or bottom. The constructor and
 * reset() draw the same ranges: horizontal speed 10 to 80, vertical speed 5 to 20, and a target
 * alpha of 0.6 to 1.0 with a fade duration of 0.4 to 2.0. Alpha starts at 0 in both. SceneSize
 * supplies the scene width and height used by the bounds check and the respawn position.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public final class FloatingParticle extends Particle {
    public double elapsedTime;
    public final Vector2 velocity = new Vector2();
    public final float maxSpeed;
    public final float friction;
    public final Vector2 acceleration;
    public float maxVelocity;
    public final float drift;
    public boolean active;
    public final float startScale;
    public final float lifeScale;
    public final float baseScale;
    public float alpha;
    public float startAlpha;
    public float targetAlpha;
    public float alphaDelta;
    public float fadeDuration;
    public float fadeTime;
    public final float scale;
    public final Vector2 origin;
    public final Vector2 startPosition;
    public final Vector2 startVelocity;
    public final Vector2 halfSize;

    public FloatingParticle(float x, float y, float width, float height) {
        super(x, y, width, height);
        this.maxSpeed = 2f;
        this.friction = 0.92f;
        this.acceleration = new Vector2();
        this.maxVelocity = 10f;
        this.drift = 0.1f;
        this.active = false;
        this.startScale = 1f;
        this.lifeScale = 1f;
        this.baseScale = 1f;
        this.alpha = 1f;
        this.startAlpha = 1f;
        this.targetAlpha = 1f;
        this.alphaDelta = 0f;
        this.fadeDuration = 0f;
        this.fadeTime = 0f;
        this.scale = 1f;
        this.origin = new Vector2(x, y);
        this.startPosition = new Vector2(x, y);
        this.startVelocity = new Vector2(0f, 0f);
        this.halfSize = new Vector2(width / 2f, height / 2f);
        Random random = new Random();
        // startPosition copies the position set by the superclass constructor, and startVelocity
        // mirrors the random speed drawn next.
        Vector2 position = this.position;
        this.startPosition.x = position.x;
        this.startPosition.y = position.y;
        Vector2 speed = this.speed;
        float speedX = random.nextFloat() * 70f + 10f;
        float speedY = random.nextFloat() * 15f + 5f;
        speed.x = speedX;
        speed.y = speedY;
        this.startVelocity.x = speedX;
        this.startVelocity.y = speedY;
        // nextInt(6) gives 0 to 5, so maxVelocity is a whole number from 6 to 11.
        this.maxVelocity = random.nextInt(6) + 6f;
        this.alpha = random.nextFloat() * 0.6f + 0.4f;
        float target = random.nextFloat() * 0.4f + 0.6f;
        float duration = random.nextFloat() * 1.6f + 0.4f;
        // Alpha is set to 0 so the particle begins invisible. alphaDelta holds the full rise from
        // 0 to the target.
        this.alpha = 0f;
        this.startAlpha = 0f;
        this.targetAlpha = target;
        this.alphaDelta = target - 0f;
        this.fadeTime = 0f;
        this.fadeDuration = duration;
        this.active = true;
    }

    // Respawns the particle once it has drifted past the left, right or bottom edge.
    public final void checkBounds() {
        Vector2 position = this.position;
        float x = position.x;
        Vector2 halfSize = this.halfSize;
        float halfWidth = halfSize.x;
        float scale = this.scale;
        // The margin is 1.5 scaled half-widths. With width 20 and scale 1, the particle respawns
        // once x < -15 or x > SceneSize.width + 15.
        if (x < -halfWidth * scale * 1.5f) {
            reset();
        } else if (x > halfWidth * scale * 1.5f + SceneSize.width) {
            reset();
        }
        // Only the bottom edge is checked vertically. No lower limit on y is tested.
        float y = position.y;
        float height = SceneSize.height;
        if (y > halfSize.y * scale + height) {
            reset();
        }
    }

    public final void reset() {
        Random random = new Random();
        float x = random.nextFloat() * SceneSize.width;
        Vector2 position = this.position;
        position.x = x;
        // y is drawn from the middle half of the scene. With a height of 800, quarterHeight is 200
        // and y lands in [200, 600).
        float nextFloat = random.nextFloat();
        float quarterHeight = SceneSize.height / 4f;
        position.y = quarterHeight * 2f * nextFloat + quarterHeight;
        Vector2 startPosition = this.startPosition;
        startPosition.x = position.x;
        startPosition.y = position.y;
        float speedX = random.nextFloat() * 70f + 10f;
        float speedY = random.nextFloat() * 15f + 5f;
        Vector2 speed = this.speed;
        speed.x = speedX;
        speed.y = speedY;
        Vector2 startVelocity = this.startVelocity;
        startVelocity.x = speed.x;
        startVelocity.y = speed.y;
        // Velocity is zeroed so nothing from before the respawn carries over.
        Vector2 velocity = this.velocity;
        velocity.x = 0f;
        velocity.y = 0f;
        this.alpha = random.nextFloat() * 0.6f + 0.4f;
        float target = random.nextFloat() * 0.4f + 0.6f;
        float duration = random.nextFloat() * 1.6f + 0.4f;
        this.alpha = 0f;
        this.startAlpha = 0f;
        this.targetAlpha = target;
        this.alphaDelta = target - 0f;
        this.fadeTime = 0f;
        this.fadeDuration = duration;
        this.active = true;
    }
}
