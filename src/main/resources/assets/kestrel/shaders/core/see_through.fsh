#version 150

uniform vec4 ColorModulator;
uniform float Brightness;
out vec4 fragColor;

void main() {
    fragColor = vec4(ColorModulator.rgb * Brightness, ColorModulator.a);
}
