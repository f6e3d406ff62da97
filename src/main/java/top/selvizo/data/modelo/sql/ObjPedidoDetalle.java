package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla pedido_detalle: la línea iUPD del pedido iUPe, con el contenido iPCo pedido.
 */
public class ObjPedidoDetalle {
    public int iUPe, iUPD, iPCo, iEstatus;
    public float fCantidad, fPrecio, fDescuento, fSurtido, fDevolucion;
    public String sNombre = "", sDescripcion = "", sComentarios = "";
}
