package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla pedido. iEstatus 0 = carrito abierto; iTFP forma de pago, iTEn tipo de entrega, iTEm tipo de
 * empaquetado (sFormaPago, sTipoEntrega y sEmpaquetado sus nombres).
 */
public class ObjPedido {
    public int iId, iUsu, iApl, iPer, iTFP, iTEn, iTEm, iSurtido, iEntrega, iPago, iEstatus;
    public float fCostoEnvio, fPagoCon, fCostoDesechable;
    public String sComentarios = "", sNota = "", sFormaPago = "", sTipoEntrega = "", sEmpaquetado = "";
    public String sCreado = "", sActualizado = "";
}
