/*
 * Mutable state of the update screen; PROGRESO_TOTAL is both the bar maximum and the final step.
 */
package top.selvizo.ui._02_actualizar;

import top.selvizo.data.modelo.obj.ObjAjuste;
import top.selvizo.data.modelo.obj.ObjApp;

public class EActualizar {
    static final int PROGRESO_TOTAL = 30;

    String sMensaje;
    int iProgresoActual;
    int iProgresoSecundario;
    int iResTema;
    ObjApp oApp;
    ObjAjuste oAjuste;
    String sVersionBD;
}
