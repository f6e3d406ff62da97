package top.selvizo.ui._06_carrito;

import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.objeto.Formato;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

/**
 * Estado del carrito, lo llena VMCarrito y lo leen Carrito, PCarritoCliente, PCarritoTotal y
 * HCarrito. El pedido y sus renglones están en oUsuarioActivo.oCarrito.
 */
public class ECarrito {
    Formato formato;
    TextoRecurso textoRecurso;
    UsuarioActivo oUsuarioActivo;
    PerfilActivo oPerfilActivo;
    int iResTema;
}
