// A message template under R8's short name yf.k: a(args) puts each argument between the parts.
package yf;

import java.util.List;

public final class k {
    private final List<String> parts;

    public k(List<String> parts) {
        this.parts = parts;
    }

    public String a(List<?> args) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            sb.append(parts.get(i));
            if (i < args.size()) sb.append(args.get(i));
        }
        return sb.toString();
    }
}
