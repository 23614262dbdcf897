// TV stand-ins started by hand: the adbd stand-in on 127.0.0.1:5555 (device folder from the first
// argument, default target/tv-standin), the remote pairing service on 127.0.0.1:6467 and the remote-control
// service on 127.0.0.1:6466, until killed.
// The app's user types 127.0.0.1 as the TV's address.
package stubs.tv

import java.io.File

fun main(args: Array<String>) {
    val folder = File(args.firstOrNull() ?: "target/tv-standin")
    AdbdStandIn(TvDevice(folder))
    RemoteControlStandIn(RemotePairingStandIn())
    println("TV stand-ins: adbd on 127.0.0.1:5555 (files in ${folder.absolutePath}), pairing on 127.0.0.1:6467, remote on 127.0.0.1:6466")
    Thread.currentThread().join()
}
