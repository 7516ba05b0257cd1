// ExoPlayer's TsPayloadReader under R8's short name app.mpeg.E_2.
package app.mpeg;

public interface E_2 {
}
