// The source type of NewsWidgetHelper's kind-14 constructor under R8's short name O6.b_2.
package O6;

public interface b_2 {
}
