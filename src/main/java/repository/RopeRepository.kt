package repository

import app.ble.RopeBleService

/** The rope service the screens share (RopeBleService.instance), under the name the record reporter uses. */
var ropeRepository: RopeBleService?
    get() = RopeBleService.instance
    set(value) {
        RopeBleService.instance = value
    }
