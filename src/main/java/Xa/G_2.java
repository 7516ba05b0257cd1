// The empty action result under R8's short name Xa.G_2.
package Xa;

public class G_2 implements D_2 {
}
