package app.state

class StateBuffer(val context: qc.f_2, size: Int) {
    val values = Array<Any?>(size) { null }
    var index: Int = 0
    val continuations = Array<ed.k1_2<Any>?>(size) { null }
}
