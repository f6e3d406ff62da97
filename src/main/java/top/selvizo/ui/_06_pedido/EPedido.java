/*
 * Holds text resources, the active user and profile, and a theme resource id as package-visible
 * fields.
 */
package top.selvizo.ui._06_pedido;

import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

public class EPedido {

    TextoRecurso textoRecurso;
    UsuarioActivo oUsuarioActivo;
    PerfilActivo oPerfilActivo;
    int iResTema;

}
