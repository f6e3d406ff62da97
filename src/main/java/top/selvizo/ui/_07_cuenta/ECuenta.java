/*
 * Holds the account screen's state, filled by VMCuenta and read by Cuenta: theme, sale-type flag,
 * texts and active user.
 */
package top.selvizo.ui._07_cuenta;

import top.selvizo.data.modelo.obj.ObjApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

public class ECuenta {
    int iResTema;
    boolean bTipoVenta;

    TextoRecurso textoRecurso;
    ObjApp oApp;
    PerfilActivo oPerfilAcitvo;
    UsuarioActivo oUsuarioActivo;
}
