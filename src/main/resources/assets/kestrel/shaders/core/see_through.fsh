#version 150

uniform float Brightness;
out vec4 fragColor;

void main() {
    fragColor = vec4(vec3(Brightness), 1.0);
}
