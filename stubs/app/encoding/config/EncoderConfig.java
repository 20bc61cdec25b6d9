// Stand-in for firebase-encoders' EncoderConfig (encoder registration interface).
package app.encoding.config;

public interface EncoderConfig {
}
