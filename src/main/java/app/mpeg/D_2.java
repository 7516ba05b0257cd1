// ExoPlayer's TsPayloadReader.TrackIdGenerator under R8's short name app.mpeg.D_2: a generates the
// next id, b checks that one was generated, d is the current track id and e the format id.
package app.mpeg;

public final class D_2 {
    public final String prefix;
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int d = Integer.MIN_VALUE;
    public String e = "";

    public D_2(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void a() {
        d = d == Integer.MIN_VALUE ? firstTrackId : d + trackIdIncrement;
        e = prefix + d;
    }

    public void b() {
        if (d == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
