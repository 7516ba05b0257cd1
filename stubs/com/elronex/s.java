// Stand-in for a delayed task of the push SDK (com.elronex, not served) under its R8 name: with no
// push server there is nothing for it to do when it runs.
package com.elronex;

public class s implements Runnable {
    @Override
    public void run() {
    }
}
