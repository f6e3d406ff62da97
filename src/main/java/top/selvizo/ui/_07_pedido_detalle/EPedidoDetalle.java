/*
 * Holds the state shared by the order-detail screen's parts: active order, user, profile, text
 * resources, formatting and theme resource id.
 */
package top.selvizo.ui._07_pedido_detalle;

import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.objeto.Formato;
import top.selvizo.ui.objeto.ObjPedidoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

public class EPedidoDetalle {
    ObjPedidoActivo oPedidoActivo;
    UsuarioActivo oUsuarioActivo;
    PerfilActivo oPerfilActivo;

    TextoRecurso textoRecurso;
    Formato formato;

    int iResTema;
}
