#ifdef GL_ES
precision mediump float;
#endif

uniform vec2 resolution;
uniform vec2 pointers[2];
uniform int pointerCount;
uniform float time;

// colour from the distance to each pointer, shifting slowly with time
void main() {
    vec3 color = vec3(0.0);
    for (int i = 0; i < 2; i++) {
        if (i >= pointerCount) break;
        float d = distance(gl_FragCoord.xy, pointers[i]) / max(resolution.x, resolution.y);
        color += vec3(0.5 + 0.5 * sin(time * 6.2831 + d * 3.0), d, 1.0 - d) * 0.5;
    }
    gl_FragColor = vec4(color, 1.0);
}
