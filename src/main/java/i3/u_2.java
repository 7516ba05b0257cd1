// ExoPlayer's PesReader under R8's short name i3.u_2: reads PES packets for an elementary stream reader.
package i3;

public class u_2 implements app.mpeg.E_2 {
    public final Object reader;

    public u_2(Object reader) {
        this.reader = reader;
    }
}
