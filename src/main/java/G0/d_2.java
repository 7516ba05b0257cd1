// androidx.profileinstaller's DiagnosticsCallback under R8's short name G0.d_2: d a result, i the compressed-profile diagnostic.
package G0;

public interface d_2 {
    void d(int result, java.io.Serializable data);

    void i();
}
