/*
 * Holds an order, its detail lines and a list of extra costs as public fields, with no logic.
 */
package top.selvizo.ui.objeto;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;

public class ObjPedidoActivo {
    public ObjPedido oPedido;
    public ArrayList<Integer> lstCostoExtra;
    public ArrayList<ObjPedidoDetalle> lstPedidoDetalles;
}
