/*
 * Plain holder for splash state, filled by VMBienbenida and read by Bienvenida.
 */
package top.selvizo.ui._01_bienvenida;

import top.selvizo.data.modelo.obj.ObjAjuste;
import top.selvizo.data.modelo.obj.ObjApp;

public class EBienvenida {
    ObjApp oApp;
    ObjAjuste oAjuste;
    int iResTema;
    int iResFondo;
    int iResIcono;
    boolean bPruebas;
}
