/*
 * Single method that makes a Decoder for a given yc.b_2 id.
 */
package data.source;

public interface DecoderFactory {
   Decoder create(yc.b_2 id);
}
