// Google datatransport's Priority under R8's short name F2.d_2.
package F2;

public enum d_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
