// ExoPlayer's H263Reader (with its user-data reader) under R8's short name i3.m_2.
package i3;

public class m_2 {
    public final Object userDataReader;

    public m_2(Object userDataReader) {
        this.userDataReader = userDataReader;
    }
}
