// ExoPlayer's SectionReader under R8's short name app.mpeg.A_2: reads sections for a section payload reader.
package app.mpeg;

public class A_2 implements E_2 {
    public final Object reader;

    public A_2(Object reader) {
        this.reader = reader;
    }
}
